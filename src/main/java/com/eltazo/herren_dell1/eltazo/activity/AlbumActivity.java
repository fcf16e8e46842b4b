/*
 * Shows a two-tab album screen: tapping the shop-album or art tab recolors the tab labels, moves
 * the underline, swaps the fragment in frame_album and records the tab in mCurrentFragmentIndex
 * and type. The add button reads type to open either AddShopAlbumActivity or
 * ShopAlbumArtRegisterActivity. onRestart rebuilds the current tab's fragment so its content is
 * recreated after returning from those screens. Every click first passes a 300 ms debounce in
 * onClick.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.fragment.AlbumArtFragment;
import com.eltazo.herren_dell1.eltazo.fragment.AlbumShopFragment;

public class AlbumActivity extends Activity implements View.OnClickListener {


    private TextView tv_shop_album, tv_art, tv_add;
    private View view_shop_album, view_art;
    private FrameLayout frame_shop_album, frame_art, frame_album;

    private RelativeLayout ll_back;

    /**
     * Index of the tab on screen; onRestart rebuilds the fragment from it, so each tab switch must
     * set it along with the replace.
     */
    private int mCurrentFragmentIndex;

    /**
     * Chooses the register screen opened by tv_add; any value other than "shop_album" opens the
     * art registration screen.
     */
    private String type;

    /**
     * Time of the last accepted click from elapsedRealtime; starting at 0 lets the first click
     * through.
     */
    private long lastClickTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        init();

        // 50: shop album, 51: art of the month
        mCurrentFragmentIndex = 50;
        // Starts on the shop-album tab, setting index, fragment and type together just as the
        // shop-album click case does.
        fragmentReplace(50);

        type = "shop_album";

    }

    private void init() {

        tv_shop_album = (TextView) findViewById(R.id.tv_shop_album);
        tv_art = (TextView) findViewById(R.id.tv_art);
        tv_add = (TextView) findViewById(R.id.tv_add);

        view_shop_album = (View) findViewById(R.id.view_shop_album);
        view_art = (View) findViewById(R.id.view_art);

        frame_shop_album = (FrameLayout) findViewById(R.id.frame_shop_album);
        frame_art = (FrameLayout) findViewById(R.id.frame_art);

        frame_album = (FrameLayout) findViewById(R.id.frame_album);

        ll_back = (RelativeLayout) findViewById(R.id.ll_back);

        frame_shop_album.setOnClickListener(this);
        frame_art.setOnClickListener(this);

        tv_add.setOnClickListener(this);
        ll_back.setOnClickListener(this);

    }

    /**
     * Builds a new fragment on every call rather than reusing one, so tab content is recreated
     * from scratch; getFragment returns null for any index other than 50 and 51, so only those
     * should be passed.
     */
    public void fragmentReplace(int reqNewFragmentIndex) {

        Fragment newFragment = null;
        newFragment = getFragment(reqNewFragmentIndex);

        // replace fragment
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_album, newFragment);
        transaction.commit();

    }

    private Fragment getFragment(int idx) {

        Fragment newFragment = null;

        switch (idx) {
            case 50:
                newFragment = new AlbumShopFragment();
                break;

            case 51:
                newFragment = new AlbumArtFragment();
                break;

            default:
                break;
        }

        return newFragment;

    }

    @Override
    public void onClick(View v) {

        // Drops a click arriving within 300 ms of the last accepted one, e.g. last at 10000 and
        // now 10250 gives 250 < 300; dropped clicks don't move lastClickTime, so the window is
        // measured from the last accepted tap.
        if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent();

        switch (v.getId()) {

            case R.id.frame_shop_album:

                // Highlights the chosen tab label and dims the other, then shows only the chosen
                // tab's underline.
                tv_art.setTextColor(getResources().getColor(R.color.cool_gray));
                tv_shop_album.setTextColor(getResources().getColor(R.color.dark_gray_87));

                view_shop_album.setVisibility(View.VISIBLE);
                view_art.setVisibility(View.INVISIBLE);

                mCurrentFragmentIndex = 50;
                fragmentReplace(50);

                type = "shop_album";

                tv_add.setText("+ 샵앨범 추가");

                break;

            case R.id.frame_art:

                tv_art.setTextColor(getResources().getColor(R.color.dark_gray_87));
                tv_shop_album.setTextColor(getResources().getColor(R.color.cool_gray));

                view_shop_album.setVisibility(View.INVISIBLE);
                view_art.setVisibility(View.VISIBLE);

                mCurrentFragmentIndex = 51;
                fragmentReplace(51);

                type = "shop_art";

                tv_add.setText("+ 이달의아트 등록");

                break;


            case R.id.ll_back:

                finish();

                break;

            case R.id.tv_add:

                // type is set in onCreate and on each tab click, so it is never null here.
                if (type.equals("shop_album")) {
                    intent = new Intent(AlbumActivity.this, AddShopAlbumActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(AlbumActivity.this, ShopAlbumArtRegisterActivity.class);
                    startActivity(intent);
                }

                break;


            default:
                break;

        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Recreates the fragment of the tab last selected, so its list reloads after coming back
        // from a register screen.
        fragmentReplace(mCurrentFragmentIndex);
    }
}
