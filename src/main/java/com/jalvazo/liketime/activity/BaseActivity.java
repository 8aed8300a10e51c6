/*
 * Base activity that applies the user's saved theme, installs a shared shell layout, tints the
 * status bar with the theme color and gives subclasses short ways to start other screens. onCreate
 * must run first: it applies the theme before the framework builds the window, sets activity_base
 * as the real content, then sets up ImmersionBar and the toolbar. After that, a subclass's
 * setContentView puts its layout inside the shell's root_layout instead of replacing the shell,
 * and the toolbar is looked up again.
 */
package com.jalvazo.liketime.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.prefs.SettingsStore;
import com.jalvazo.liketime.util.ActivityLauncher;
import com.jalvazo.liketime.util.ThemeUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate; getStatusBarColor reads the theme color through it, so it is null
     * before onCreate runs.
     */
    public AppCompatActivity activity;

    private final Handler handler = new Handler();

    private LinearLayout rootLayout;

    private ImmersionBar immersionBar;

    public SettingsStore themeHelper;

    /**
     * 设置Activity内容布局
     */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(View.inflate(BaseActivity.this, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // Finds the container in the shell layout; if this runs before onCreate installed the
        // shell, nothing is found and the view is dropped without error.
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        if (rootLayout == null) return;
        rootLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setupToolbar();
    }

    public int getStatusBarColor() {
        return ThemeUtils.getThemeColor(activity);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finish is called directly and the exit transition
        // replaced: 0 gives the revealed screen no enter animation, activity_exit animates this
        // one out.
        super.onBackPressed();
        super.finish();
        overridePendingTransition(0, R.anim.activity_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = BaseActivity.this;

        themeHelper = new SettingsStore(this);

        // The theme must be set before super.onCreate so the window and inflated views pick it up.
        applyTheme();
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_base);

        immersionBar = ImmersionBar.with(this).statusBarColorInt(getStatusBarColor());
        immersionBar.init();

        setupToolbar();
    }

    private void applyTheme() {
        ThemeUtils.setTheme(this, ThemeUtils.ThemeMapper.mapValueToTheme(themeHelper.getAppTheme()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only changes the support action bar, which exists only after a toolbar was found; the up
        // arrow is enabled along with the title.
        ActionBar actionbar = getSupportActionBar();
        if(actionbar != null)
        {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(title);
        }
    }

    protected void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    protected void startActivity(Class<?> cls, Bundle extras) {
        ActivityLauncher.startActivity(this, cls, extras);
    }

    protected void startActivity(String className) {
        startActivity(className, null);
    }

    protected void startActivity(String className, Bundle extras) {
        ActivityLauncher.startActivity(this, className, extras);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if(toolbar != null){
            setSupportActionBar(toolbar);
        }
    }
}
