/*
 * Links RadioButtons that sit inside nested layouts of one RadioGroup to that group, using
 * reflection on private Android fields and a hidden method. install walks the group's tree. Each
 * nested ViewGroup gets a hierarchy listener, so later additions and removals are walked the same
 * way. Each RadioButton found gets an id if it lacks one, and the group's internal child checked
 * listener is set as its widget listener, so the group treats it like a direct child. Nested
 * RadioGroups other than the target are not entered, and reflection failures are printed and
 * ignored.
 */
package com.miroto.utillibrary.helper;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.OnHierarchyChangeListener;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class RadioGroupEnhancer {

    /**
     * This default listener will attach listeners to RadioButtons added.
     */
    private class DefaultHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
        @Override
        public void onChildViewAdded(View parent, View child) {
            attachListeners(child);
            if (hierarchyListener != null) {
                hierarchyListener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            detachListeners(child);
            if (hierarchyListener != null) {
                hierarchyListener.onChildViewRemoved(parent, child);
            }
        }
    }

    /**
     * Called only for nested groups the enhancer hooked, not for the target group, whose listener
     * install replaces with one that does not forward.
     */
    private OnHierarchyChangeListener hierarchyListener;

    private CompoundButton.OnCheckedChangeListener originalCheckedListener;
    private CompoundButton.OnCheckedChangeListener ourCheckedListener;
    private DefaultHierarchyListener defaultHierarchyListener = new DefaultHierarchyListener();

    /**
     * Looked up lazily on first use, then reused for every group and button.
     */
    private Method setCheckedListenerMethod;
    private Field hierarchyListenerField;

    private RadioGroup radioGroup;

    /**
     * This chain calls the wrapped listener before the default handling
     */
    private class ChainedHierarchyListener extends DefaultHierarchyListener {

        private ViewGroup.OnHierarchyChangeListener wrappedListener;

        public ChainedHierarchyListener(ViewGroup.OnHierarchyChangeListener wrappedListener) {
            this.wrappedListener = wrappedListener;
        }

        /**
         * Lets detaching put back the listener that was on the group before the enhancer wrapped
         * it.
         */
        public OnHierarchyChangeListener getWrappedListener() {
            return wrappedListener;
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            if (wrappedListener != null) {
                wrappedListener.onChildViewAdded(parent, child);
            }
            super.onChildViewAdded(parent, child);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (wrappedListener != null) {
                wrappedListener.onChildViewRemoved(parent, child);
            }
            super.onChildViewRemoved(parent, child);
        }
    }

    public RadioGroupEnhancer(RadioGroup targetRadioGroup) {
        this.radioGroup = targetRadioGroup;
    }

    /**
     * The target group is skipped because install owns its listener. Attaching wraps an existing
     * listener so it keeps firing, or sets the shared defaultHierarchyListener when there is none.
     * Detaching undoes that, restoring the wrapped listener or leaving none.
     */
    private void applyHierarchyListener(ViewGroup group, boolean removeListener) {
        if (group == radioGroup) return;
        // Get current HierarchyListener
        ViewGroup.OnHierarchyChangeListener hierarchyListener = getHierarchyListener(group);

        if (removeListener) {
            if (hierarchyListener instanceof ChainedHierarchyListener) {
                ChainedHierarchyListener chainedHierarchyListener = (ChainedHierarchyListener) hierarchyListener;
                group.setOnHierarchyChangeListener(chainedHierarchyListener.getWrappedListener());
            } else {
                group.setOnHierarchyChangeListener(null);
            }
        } else {
            if (hierarchyListener == null) {
                group.setOnHierarchyChangeListener(defaultHierarchyListener);
            } else {
                group.setOnHierarchyChangeListener(new ChainedHierarchyListener(hierarchyListener));
            }
        }
    }

    private void attachListeners(View view) {
        updateTree(view, false);
    }

    private void detachListeners(View view) {
        updateTree(view, true);
    }

    /**
     * Get the {@link android.view.ViewGroup.OnHierarchyChangeListener} of the group.
     *
     * @param group target group
     * @return the listener
     */
    private OnHierarchyChangeListener getHierarchyListener(ViewGroup group) {
        try {
            // ViewGroup has no public getter for this listener, so the private field is read; any
            // failure prints and yields null, which applyHierarchyListener treats as no existing
            // listener.
            if (hierarchyListenerField == null) {
                hierarchyListenerField = ViewGroup.class.getDeclaredField("mOnHierarchyChangeListener");
                hierarchyListenerField.setAccessible(true);
            }
            return (OnHierarchyChangeListener) hierarchyListenerField.get(group);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * Hook the radioGroup so that RadioButtons nested in child layouts are linked to it.
     */
    public void install() {
        // Direct RadioButton children are skipped because RadioGroup links those itself; every
        // other added or removed child is walked.
        radioGroup.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (parent != radioGroup || !(child instanceof RadioButton)) {
                    attachListeners(child);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (parent != radioGroup || !(child instanceof RadioButton)) {
                    // A child removed, detach listeners from child
                    detachListeners(child);
                }
            }
        });

        // Processes the children already present when install runs; the target group reaches
        // applyHierarchyListener but is skipped there, so the listener set above stays.
        updateTree(radioGroup, false);
    }

    /**
     * Takes effect at once for groups already hooked, because their listeners read this field when
     * events arrive.
     */
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        this.hierarchyListener = listener;
    }

    private void updateRadioButton(View child, boolean detach) {
        if (!(child instanceof RadioButton)) return;
        if (!detach) {
            // RadioGroup tracks its checked button by view id, so a button without one gets a
            // generated id before it is linked.
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
        }
        updateCheckedListener(child, detach);
    }

    private void updateCheckedListener(View view, boolean detach) {
        try {
            // The lookup runs again while originalCheckedListener is still null, for example when
            // the group's field held null the first time.
            if (setCheckedListenerMethod == null || originalCheckedListener == null) {
                Field field = RadioGroup.class.getDeclaredField("mChildOnCheckedChangeListener");
                field.setAccessible(true);

                originalCheckedListener = ((CompoundButton.OnCheckedChangeListener) field.get(radioGroup));

                setCheckedListenerMethod = CompoundButton.class.getDeclaredMethod("setOnCheckedChangeWidgetListener", CompoundButton.OnCheckedChangeListener.class);
                setCheckedListenerMethod.setAccessible(true);
            }
            // Attaching sets the group's own internal child listener, so checking the button runs
            // the group's usual handling of a checked child; detaching sets the value held in
            // ourCheckedListener.
            if (detach) {
                setCheckedListenerMethod.invoke(view, ourCheckedListener);
            } else {
                setCheckedListenerMethod.invoke(view, originalCheckedListener);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Update a view group and all its children
     *
     * @param view view group to update. If this isn't a ViewGroup, only updateRadioButton method will be called.
     */
    private void updateTree(View view, boolean detach) {
        if (view instanceof ViewGroup) {
            // Nested RadioGroups are not entered, which leaves their buttons to their own group;
            // the target group itself is entered.
            if (!(view instanceof RadioGroup) || view == radioGroup) {
                ViewGroup parent = (ViewGroup) view;
                applyHierarchyListener(parent, detach);

                for (int i = 0; i < parent.getChildCount(); i++) {
                    updateTree(parent.getChildAt(i), detach);
                }
            }
        } else {
            // Leaf views land here, and only RadioButtons among them are changed.
            updateRadioButton(view, detach);
        }
    }
}
