/*
 * Base for screens without a toolbar: before the framework builds the window it applies the user's
 * saved theme, then installs activity_base_no_actionbar as a shell and sets up ImmersionBar with
 * the status bar font chosen by isStatusBarDarkFont. Later setContentView calls put the subclass's
 * layout inside the shell's root_layout rather than replacing it.
 */
package com.jalvazo.liketime.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.prefs.SettingsStore;
import com.jalvazo.liketime.util.ActivityLauncher;
import com.jalvazo.liketime.util.ThemeUtils;

public abstract class BaseNoActionBarActivity extends AppCompatActivity {

    /**
     * Public and created in onCreate, so subclasses can reach it once super.onCreate has run.
     */
    public ImmersionBar immersionBar;

    public SettingsStore themeHelper;

    private LinearLayout rootLayout;

    /**
     * 设置Activity内容布局
     */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(View.inflate(BaseNoActionBarActivity.this, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // Returns with nothing added when the shell is missing, as when this runs before onCreate
        // set the shell layout.
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        if (rootLayout == null) return;
        rootLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Subclasses override this to return true for dark status bar icons; it is read once, in
     * onCreate.
     */
    public boolean isStatusBarDarkFont(){
        return false;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        super.finish();
        overridePendingTransition(0, R.anim.activity_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        themeHelper = new SettingsStore(this);

        applyTheme();
        super.onCreate(savedInstanceState);
        // Calls super directly, since this class's own override would find no root_layout yet and
        // drop the shell.
        super.setContentView(R.layout.activity_base_no_actionbar);

        immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont());
        immersionBar.init();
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
}
