/*
 * Shows every saved DecDay as a swipeable page, opens at the one whose id came in the launch
 * intent, and lets the user close, edit or share the visible page as an image. launch puts the id
 * under "decdayId". onCreate binds views and listeners, then initData loads the list from
 * DatabaseManager, picks the start index and fills the ViewPager with one DecdayDetailFragment per
 * entry. currentIndex is the shared state: it is set from the id at startup, updated on each page
 * change and read by the edit button. The activity also closes itself when a MemoWidgetHolder
 * event arrives on the default EventBus.
 */
package com.jalvazo.liketime.ui.decday;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hd.viewcapture.CaptureManager;
import com.hd.viewcapture.ViewCapture;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.DecDay;
import com.jalvazo.liketime.footer.MemoWidgetHolder;
import com.jalvazo.liketime.util.StatusBarUtils;
import com.jalvazo.liketime.util.UiHandler;
import com.miroto.utillibrary.browser.transforms.DepthPageTransformer;
import com.miroto.mumulibrary.base.BaseFragmentActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DecDayDetailActivity extends BaseFragmentActivity {

    private ImageView shareButton;
    private ImageView closeButton;
    private ImageView editButton;
    private ViewPager viewPager;
    private View shareBottomLayout;

    private int currentIndex = 0;
    private long decDayId; //传入的纪念日的id
    private List<DecDay> decDays;

    /**
     * Hides the three buttons and shows the share bar so the capture holds only the page and that
     * bar. It then waits 300 ms so the new visibility is laid out and drawn, captures the
     * container and offers the saved image to a share chooser.
     */
    private void shareImage() {
        // 截图前隐藏按钮，显示底部分享栏
        shareButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        editButton.setVisibility(View.GONE);
        shareBottomLayout.setVisibility(View.VISIBLE);

        final ConstraintLayout container = findViewById(R.id.cl_container);

        UiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CaptureManager viewCapturer = ViewCapture.with(container).build();
                viewCapturer.setCallback(new CaptureManager.OnSaveResultListener() {
                    @Override
                    public void onSaveResult(boolean success, String path, Uri uri) {
                        // The buttons come back and the share bar hides whether or not the
                        // save succeeded.
                        shareButton.setVisibility(View.VISIBLE);
                        closeButton.setVisibility(View.VISIBLE);
                        editButton.setVisibility(View.VISIBLE);
                        shareBottomLayout.setVisibility(View.GONE);
                        // Only a successful save gives a uri worth sending; on failure nothing is
                        // shared and the screen is simply restored.
                        if (success) {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("image/jpeg");
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(Intent.createChooser(share, "分享到..."));
                        }
                    }
                });

                viewCapturer.capture();
            }
        }, 300);

    }

    /**
     * The extra key must match the one initData reads; an id not found in the database leaves the
     * pager on its first page.
     */
    public static void launch(Context context, long decdayId) {
        Intent intent = new Intent(context, DecDayDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("decdayId", decdayId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initData() {
        // -1 is the marker for no id given, which sends the pager to index 0.
        decDayId = getIntent().getLongExtra("decdayId",-1);
        decDays = DatabaseManager.getInstance().getDecDays();
        if (decDayId != -1) {
            // The loop does not stop at a match, so if two entries shared the id the later index
            // would win; with no match, currentIndex keeps its initial 0.
            for (int i = 0; i < decDays.size(); i++) {
                if (decDayId == decDays.get(i).id) {
                    currentIndex = i;
                }
            }
        } else {
            currentIndex = 0;
        }

        // Keeps every page alive so that swiping back and forth does not rebuild the fragments.
        viewPager.setOffscreenPageLimit(decDays.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return decDays.size();
            }

            @Override
            public Fragment getItem(int position) {
                return DecdayDetailFragment.newInstance(decDays.get(position));
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Tracks the visible page so the edit button opens the entry actually on screen.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // Set without animation and after the adapter, so the pager opens straight on the chosen
        // entry.
        viewPager.setCurrentItem(currentIndex, false);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decdays_detail);
        EventBus.getDefault().register(this);

        closeButton = findViewById(R.id.iv_close);
        editButton = findViewById(R.id.iv_edit);
        shareButton = findViewById(R.id.iv_share);
        shareBottomLayout = findViewById(R.id.ll_share_bottom);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks that come before initData has loaded the list, or when the list
                // is shorter than the index, e.g. an empty list with currentIndex 0.
                if (decDays == null || decDays.size() <= currentIndex) {
                    return;
                }
                AddDecDayActivity.start(DecDayDetailActivity.this, decDays.get(currentIndex).id);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Adds a top margin equal to the status bar height so the toolbar content starts below the
        // status bar.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);

        // Must be bound before initData, which configures the pager.
        viewPager = findViewById(R.id.view_pager);

        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any MemoWidgetHolder posted on the default bus closes this screen; the payload is not read.
     */
    @Subscribe
    public void onEvent(MemoWidgetHolder decDayRef) {
        finish();
    }
}
