/*
 * One child per adapter item is created at measure time, laid out left to right shifted by the
 * scroll offset, with dividers drawn in the gaps; a GestureDetector turns drags into offset
 * changes and taps into item clicks. setAdapter and the observer set dataChanged and request
 * layout, onMeasure rebuilds children and totals contentWidth, and onLayout clamps offset against
 * that total before placing them. No views are recycled.
 */
package com.torletor.tyg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.torletor.tyg.R;

/**
 * 横向滚动的列表：子项从左到右排开（之间可有分隔线），手指左右拖动滚动，点按子项回调 OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> implements GestureDetector.OnGestureListener {
	private ListAdapter adapter;
	private Drawable divider;
	/**
	 * Gap between children in pixels: the dividerWidth attribute, else the divider's intrinsic
	 * width, else 0.
	 */
	private int dividerWidth;
	/** 已向左滚动的距离 */
	private int offset;
	/**
	 * Child widths plus one divider per gap, set in onMeasure and read by onLayout and the fading
	 * edges.
	 */
	private int contentWidth;
	boolean dataChanged = true;
	private GestureDetector gestureDetector;
	private HorizontalListObserver observer = new HorizontalListObserver(this);

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalListView);
		divider = a.getDrawable(R.styleable.HorizontalListView_android_divider);
		dividerWidth = a.getDimensionPixelSize(R.styleable.HorizontalListView_dividerWidth,
				divider == null ? 0 : Math.max(0, divider.getIntrinsicWidth()));
		int fadingEdgeLength = a.getDimensionPixelSize(R.styleable.HorizontalListView_android_fadingEdgeLength, 0);
		if (fadingEdgeLength > 0) {
			setFadingEdgeLength(fadingEdgeLength);
		}
		// requiresFadingEdge: horizontal = 0x1000
		setHorizontalFadingEdgeEnabled((a.getInt(R.styleable.HorizontalListView_android_requiresFadingEdge, 0) & 0x1000) != 0);
		a.recycle();
		setWillNotDraw(false);
		gestureDetector = new GestureDetector(context, this);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Unregister from the old adapter first so its changes stop rebuilding this view.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		offset = 0;
		dataChanged = true;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (dataChanged) {
			dataChanged = false;
			// Every item gets a fresh view with a null convertView, so the cost grows with the
			// item count.
			removeAllViewsInLayout();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				View child = adapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				}
				addViewInLayout(child, -1, params, true);
			}
		}
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		// Children get the parent's height as an upper limit unless it is UNSPECIFIED, while width
		// is always UNSPECIFIED so each takes its natural width.
		int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
				? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
				: MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
		int maxHeight = 0;
		contentWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
			maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
			// Widths 100, 120 and 80 with dividerWidth 10 give 100 + 130 + 90 = 320.
			contentWidth += child.getMeasuredWidth() + (i > 0 ? dividerWidth : 0);
		}
		int height = heightMode == MeasureSpec.EXACTLY ? heightSize
				: heightMode == MeasureSpec.AT_MOST ? Math.min(heightSize, maxHeight) : maxHeight;
		// Width comes from the parent spec, not contentWidth; wider content is reached by
		// scrolling.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// With contentWidth 320 and width 200, offset stays in 0..120; when content fits, the
		// upper bound is negative and max makes it 0.
		offset = Math.max(0, Math.min(offset, contentWidth - getWidth()));
		int x = -offset;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth() + dividerWidth;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (divider == null || dividerWidth <= 0) {
			return;
		}
		for (int i = 0; i < getChildCount() - 1; i++) {
			// Each divider begins at a child's right edge and spans the full height, with none
			// after the last child.
			int x = getChildAt(i).getRight();
			divider.setBounds(x, 0, x + dividerWidth, getHeight());
			divider.draw(canvas);
		}
	}

	@Override
	protected float getLeftFadingEdgeStrength() {
		return offset > 0 ? 1 : 0;
	}

	@Override
	protected float getRightFadingEdgeStrength() {
		return offset < contentWidth - getWidth() ? 1 : 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// onDown returning true keeps the detector receiving the rest of each gesture.
		return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		getParent().requestDisallowInterceptTouchEvent(true);
		// distanceX is positive when the finger moves left, shifting content left; the cast drops
		// fractions, so 2.7 adds 2, and onLayout clamps the result.
		offset += (int) distanceX;
		requestLayout();
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Only x is tested, against bounds already shifted by offset; a tap in a divider gap
			// matches no child.
			if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
				performItemClick(child, i, adapter.getItemId(i));
				return true;
			}
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}
}
