/*
 * Shows one shop on an AMap 2D map and starts navigation through NavigationHelper when the
 * navigate button is tapped. initView sets up the toolbar, creates the MapView from the
 * presenter's saved state and, on its first run, makes this activity every map listener and adds
 * two markers. The activity passes resume, pause, save and destroy on to the MapView, which the
 * AMap SDK needs to keep the map drawn and to release it. The shop position appears twice: once in
 * shopLocation for the marker and once as string literals in onClick.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.R;
import com.alverel.app.mine.utils.NavigationHelper;

/**
 * It implements the marker drag, map loaded, marker click and info window interfaces so it can
 * pass itself to each AMap setter in initMap.
 */
public class NavToShopActivity extends AbsMvpActivity implements View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, AMap.OnMarkerDragListener,NavToShopView {
    TextView titleText;
    Toolbar toolbar;
    private MapView mapView;
    private AMap aMap;
    private MarkerOptions markerOptions;
    private Marker marker;
    /**
     * Latitude comes first and longitude second, as LatLng takes them. onClick passes the same two
     * numbers as strings in the opposite order, so both places must change together.
     */
    private LatLng shopLocation = new LatLng(39.675,116.29994);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nav_to_shop;
    }

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    /**
     * 导航页面跳转intent
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, NavToShopActivity.class);
        return intent;
    }

    @Override
    public void onReload() {

    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleText, true);
        setTitle(R.string.title_shop_address);
        mapView = findViewById(R.id.map);
        // The MapView must get onCreate before getMap is called. The bundle comes from the
        // presenter, not from a savedInstanceState parameter.
        mapView.onCreate(((NavToShopPresenter) getPresenter()).getSavedState());
        // This guard keeps listeners and markers from being added a second time if initView runs
        // again while aMap is already set.
        if (aMap == null) {
            aMap = mapView.getMap();
            initMap();
        }
        findViewById(R.id.iv_nav_to_shop).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    protected boolean showBackButton() {
        return true;
    }

    private void initMap() {
        aMap.setOnMarkerDragListener(this);// 设置marker可拖拽事件监听器
        aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
        aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
        aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
        addDefaultMarker();
    }

    /*
     * 向地图添加一个maker
     */
    private void addDefaultMarker() {
        // No position, title or icon is set on these options before the marker is added. It is
        // then rotated 90 degrees and its info window opened, before the shop marker is added.
        markerOptions = new MarkerOptions();
        marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();
        marker.setRotateAngle(90);
        addShopMarker();
    }

    private void addShopMarker(){
        MarkerOptions markerOptions = new MarkerOptions();
        // draggable(false) keeps this marker from being dragged, so the drag callbacks below never
        // fire for it.
        markerOptions
                .position(shopLocation) //marker的位置
                .title("示例门店").icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_launcher)).draggable(false);
        Marker shopMarker = aMap.addMarker(markerOptions);
        shopMarker.showInfoWindow();
    }

    @NonNull
    protected NavToShopPresenter newPresenter(Context context) {
        return new NavToShopPresenter(context);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null from both adapter methods lets the SDK draw its default info window from
        // the marker's title.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * 当marker被拖拽开始的回调。
     *
     * @param marker 被拖拽开始的marker。
     */
    @Override
    public void onMarkerDragStart(Marker marker) {

    }


    /**
     * marker被拖拽的地理位置发生变化时的回调。
     * 在一次拖拽移动中多次经过某一地理位置时，该回调会被多次调用。
     * 该回调被调用时，不能保证该时间点的marker地理位置已经得到更新。
     * 如需要判断这一时刻的marker地理位置，使用{@link onMarkerDragEnd}。
     *
     * @param marker 拖拽过程中，地理位置发生变化的marker。
     */
    @Override
    public void onMarkerDrag(Marker marker) {

    }

    /**
     * 当marker被拖拽结束时的回调。
     *
     * @param marker 被拖拽结束时的marker对象。
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    /**
     * 当amap地图加载完成以后，产生的回调
     */
    @Override
    public void onMapLoaded() {
    }
    @Override
    public boolean onMarkerClick(Marker arg0) {
        // Returning false does not consume the click, so the SDK's default marker click handling
        // still runs.
        return false;
    }

    /**
     * 监听点击infowindow窗口事件回调
     */
    @Override
    public void onInfoWindowClick(Marker arg0) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle step is passed to the MapView after the superclass call, so the map
        // follows the activity's state.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This lets the MapView write its own state into the bundle the system saves for this
        // activity.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.iv_nav_to_shop){
            // It passes the shop coordinates as strings, longitude value first, then fixed text
            // for the shop name, street and app label.
            NavigationHelper.navigateTo(NavToShopActivity.this,"116.29994","39.675","示例门店","示例大道","示例应用");
        }
    }


}
