/*
 * Lets the user edit a photo passed in by path: it decodes the bitmap, fits it into the space left
 * below the status and title bars, and shows it as the background of a DisposeImageView at the
 * computed offsets. A paged row of titles and a ListView of materials are filled from
 * HorizontalListData, and tapping a material hands its resource ID to the view through
 * onSubItemClick. Leaving ends in one of two broadcasts: back sends the original path, while save
 * renders the view into a PNG in the legacy cache dir and announces the processed photo. onCreate
 * must run initViews before bindListeners, because the listeners attach to views that initViews
 * looks up.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.MaterialAdapter;
import com.torletor.tyg.adapter.MaterialItemClickCallback;
import com.torletor.tyg.domain.HorizontalListData;
import com.torletor.tyg.domain.MaterialInfo;
import com.torletor.tyg.util2.ImageUtils;
import com.torletor.tyg.util2.LogUtils;
import com.torletor.tyg.util2.PathUtils;
import com.torletor.tyg.util2.StringUtils;
import com.torletor.tyg.view.DisposeImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 处理图片Activity
 */
public class DisposeImageActivity extends Activity implements View.OnClickListener,
		AbsListView.OnScrollListener, MaterialItemClickCallback {

	/**
	 * Static, so the last measured value is shared by every instance; onCreate replaces this 50 px
	 * start value with 50dp converted to pixels.
	 */
	public static float titleBarHeight = 50;
	/**
	 * Starts at 50 px and is overwritten from the platform dimension in onCreate; if that
	 * reflective lookup fails, the previous value is kept.
	 */
	public static int statusBarHeight = 50;
	/**
	 * Name of the file that convertViewToBitmap writes inside PathUtils.getLegacyCacheDir(); each
	 * save deletes and replaces it.
	 */
	public static String saveFileName = "10123201050.png";

	private String photoPath;
	private Bitmap bitmap;

	private int screenHeight;
	private int screenWidth;

	private ImageView backIcon;
	private TextView saveText;
	private ViewPager titlePager;
	ImageView prevButton;
	ImageView nextButton;
	ListView materialList;
	private DisposeImageView imageView;

	/**
	 * The outer index is the material group (one row of the list) and the inner index is the item
	 * inside that group; onSubItemClick reads it by these two positions.
	 */
	ArrayList<ArrayList<Integer>> imageIds = new ArrayList<ArrayList<Integer>>();
	ArrayList<ArrayList<String>> materialNames;
	ImagePagerAdapter titleAdapter;
	MaterialAdapter materialAdapter;

	ArrayList<String> titles;
	ArrayList<String> currentNames = new ArrayList<String>();
	ArrayList<MaterialInfo> materialInfos = new ArrayList<MaterialInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// ImageLoader
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).build();
		// The global ImageLoader is initialised before the layout is inflated, so any view or
		// adapter that uses it during setContentView finds it ready.
		ImageLoader.getInstance().init(config);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dispose_image);

		Intent intent = getIntent();
		// The same extra key is used when the original path is sent back in sendOriginalAndFinish.
		photoPath = intent
				.getStringExtra("com.torletor.tyg.activity.GroupNoteActivity.PhotoPath");
		try {
			// Reads the status bar height resource ID reflectively from the internal dimen class
			// and resolves it to pixels; any exception is printed, and statusBarHeight then keeps
			// its old value.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object dimens = c.newInstance();
			Field field = c.getField("status_bar_height");
			int resourceId = Integer.parseInt(field.get(dimens).toString());
			statusBarHeight = getResources().getDimensionPixelSize(resourceId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		screenHeight = wm.getDefaultDisplay().getHeight();// 屏幕的高
		screenWidth = wm.getDefaultDisplay().getWidth();// 屏幕的宽

		titleBarHeight = StringUtils.dpToPx(this, 50);

		initViews();
		bindListeners();
	}

	private void initViews() {
		backIcon = (ImageView) findViewById(R.id.disposeimage_back_icon);
		saveText = (TextView) findViewById(R.id.disposeimage_save_text);

		// 控制图片素材切换的按钮
		prevButton = (ImageView) findViewById(R.id.disposeimage_material_prev);
		// The pager opens on the first title, so there is no earlier page to go back to.
		prevButton.setVisibility(View.INVISIBLE);
		nextButton = (ImageView) findViewById(R.id.disposeimage_material_next);

		// 图片素材标题切换
		titlePager = (ViewPager) findViewById(R.id.disposeimage_material_title);

		// 获取图片素材的资源ID
		HorizontalListData.getImageTypeCount();
		imageIds = HorizontalListData.getImgId(0);

		// 获取图片素材名称资源
		materialNames = HorizontalListData.getMateriaName();

		// 获取图片素材标题
		titles = HorizontalListData.getMateriaTitle();

		ArrayList<View> titleList = new ArrayList<View>();
		// With only one title, neither direction has a page to go to, so both arrows are hidden.
		if (titles.size() == 1) {
			prevButton.setVisibility(View.INVISIBLE);
			nextButton.setVisibility(View.INVISIBLE);
		}
		for (int i = 0; i < titles.size(); i++) {
			TextView textView = new TextView(this);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(Color.BLACK);
			textView.setTextSize(16);
			textView.setText(titles.get(i));
			titleList.add(textView);
		}
		titleAdapter = new ImagePagerAdapter(this, titleList);
		titlePager.setAdapter(titleAdapter);

		// 图片素材的列表
		materialList = (ListView) findViewById(R.id.disposeimage_material_material);
		materialList.setDivider(null);

		// 设置界面默认显示的类型为第一类
		int imageTypeCount = 0;
		currentNames = materialNames.get(imageTypeCount);
		// Builds one row per group in imageIds and names each row from the first type's names;
		// currentNames must have at least as many entries as imageIds, or get(j) throws.
		for (int j = 0; j < imageIds.size(); j++) {
			// 创建素材的组装数据
			materialInfos.add(new MaterialInfo(imageIds.get(j), currentNames
					.get(j)));
		}

		// 设置默认显示为第一类，第一张照片
		materialAdapter = new MaterialAdapter(this, materialInfos);
		materialAdapter.setItemClickListener(this);
		materialList.setAdapter(materialAdapter);

		imageView = (DisposeImageView) findViewById(R.id.dispose_image_activity_imageview);
		if (!TextUtils.isEmpty(photoPath)) {
			// Decoding is bounded by the screen size. If the path is empty or decoding returns
			// null, the method returns below, and the view keeps its layout defaults with no
			// picture.
			bitmap = ImageUtils.decodeBitmap(photoPath, screenWidth, screenHeight);
			LogUtils.info("图片路径", photoPath);
		} else {
			LogUtils.error("error", "图片路径不存在");
		}
		if (bitmap == null) {
			return;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		int imageRealWidth = 0;
		int imageRealHeight = 0;
		// offset以下代码计算获取图片的实际显示宽高，以及显示在界面上的偏移量
		float imageRealAbleHeight = screenHeight - titleBarHeight
				- statusBarHeight - StringUtils.dpToPx(this, 120);
		int imageRealAbleWidth = screenWidth;
		float offsetX = 0;
		float offsetY = 0;
		// The smaller of the two ratios is used so that the whole picture fits. Example: a
		// 1080x1920 screen with a 50 px status bar, a 150 px title bar and 360 px for 120dp leaves
		// 1360 px of height; a 1000x2000 bitmap then gives scaleY 0.68 and scaleX 1.08, so it is
		// shown at 680x1360.
		float scaleY = imageRealAbleHeight / height;
		float scaleX = (float) imageRealAbleWidth / width;

		if (scaleY > scaleX) {
			imageRealWidth = (int) (width * scaleX);
			imageRealHeight = (int) (height * scaleX);
		} else {
			imageRealWidth = (int) (width * scaleY);
			imageRealHeight = (int) (height * scaleY);
		}

		// Centres the picture in the free area; with the example above, offsetX is (1080 - 680) /
		// 2 = 200 and offsetY is 0 + 50 + 150 = 200. The x difference is halved in integer
		// arithmetic, so an odd remainder is dropped.
		offsetX = (screenWidth - imageRealWidth) / 2;
		offsetY = (imageRealAbleHeight - imageRealHeight) / 2 + statusBarHeight
				+ titleBarHeight;

		// The view receives the offsets and a layout sized exactly to the fitted picture, centred
		// in its parent.
		imageView.setOffset(offsetX, offsetY);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				imageRealWidth, imageRealHeight);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageView.setLayoutParams(params);

		imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
	}

	private void bindListeners() {
		backIcon.setOnClickListener(this);
		saveText.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		titlePager.setOnPageChangeListener(new ImagePageChangeListener(this));
		materialList.setOnScrollListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back key event is handled here; repeated events from a held key fall
		// through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			sendOriginalAndFinish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public boolean convertViewToBitmap(View view) {
		// The view is measured without constraints, but layout reuses its current on-screen width
		// and height, so the capture has the size the view is shown at.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getWidth(), view.getHeight());
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();

		File destFile = new File(PathUtils.getLegacyCacheDir(), saveFileName);
		destFile.getParentFile().mkdirs();
		// 这里先删除该文件，再生成新的
		if (destFile.exists()) {
			destFile.delete();
		}
		try {
			FileOutputStream fos = new FileOutputStream(destFile);
			// PNG is lossless, so the quality argument 90 is ignored. The method returns whether
			// compress succeeded, and any file error returns false.
			boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
			fos.flush();
			fos.close();
			return saved;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		int currentItem = titlePager.getCurrentItem();
		switch (v.getId()) {
		case R.id.disposeimage_back_icon:
			sendOriginalAndFinish();
			break;
		case R.id.disposeimage_save_text:
			saveAndFinish();
			break;
		case R.id.disposeimage_material_prev:
			// ViewPager clamps the index, so prev on the first page or next on the last leaves the
			// pager where it is.
			titlePager.setCurrentItem(currentItem - 1);
			break;
		case R.id.disposeimage_material_next:
			titlePager.setCurrentItem(currentItem + 1);
			break;
		default:

			break;
		}
	}

	private void saveAndFinish() {
		// The view's save and handle flags are switched before the capture so it is drawn in that
		// state. They are switched back if saving fails, so editing can go on.
		imageView.setSave(true);
		imageView.setShowHandle(false);
		if (!convertViewToBitmap(imageView)) {
			imageView.setSave(false);
			imageView.setShowHandle(true);
			Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// The processed-photo broadcast carries no extras; the result is the file that
		// convertViewToBitmap has just written.
		sendBroadcast(new Intent(
				"com.torletor.tyg.activity.GroupNoteActivity.processphoto"));
		finish();
	}

	private void sendOriginalAndFinish() {
		Intent intent = new Intent(
				"com.torletor.tyg.activity.GroupNoteActivity.originalphoto");
		intent.putExtra("com.torletor.tyg.activity.GroupNoteActivity.PhotoPath",
				photoPath);
		sendBroadcast(intent);
		finish();
	}

	@Override
	public void onSubItemClick(int groupPosition, int childPosition) {
		// groupPosition selects the list of IDs and childPosition selects the ID within it,
		// matching the order in which rows were built from imageIds.
		imageView.setTransformImage(imageIds.get(groupPosition).get(
				childPosition));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case SCROLL_STATE_IDLE:
			// 停止滚动后，让列表回弹对齐到最近的条目
			view.getFirstVisiblePosition();
			View firstVisibilityView = view.getChildAt(0);

			int itemPositionHeight = firstVisibilityView.getHeight();
			// Measures how far the first visible row is scrolled above the top of the list.
			// Example: with a row height of 100 and a top of -60 this gives 60, which is more than
			// half of 100, so ScrollToRunnable is posted with both values; with a top of -30,
			// ScrollBackRunnable is posted with 30.
			int scroll_height = -firstVisibilityView.getTop();

			if (scroll_height > itemPositionHeight / 2) {
				view.post(new ScrollToRunnable(this, view, itemPositionHeight, scroll_height));
			} else {
				view.post(new ScrollBackRunnable(this, view, scroll_height));
			}
			break;
		case SCROLL_STATE_TOUCH_SCROLL:
			// While the finger drags the list, the title arrows are disabled.
			prevButton.setEnabled(false);
			nextButton.setEnabled(false);
			break;
		default:
			break;
		}

	}
}
