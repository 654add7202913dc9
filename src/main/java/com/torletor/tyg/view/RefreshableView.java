/*
 * Adds a pull-down header above the ListView declared inside this layout and moves it only by
 * changing the header's top margin. Touches on the list are handled only while the list is
 * scrolled to its very top: the header follows half the drag, and lifting once it is fully out
 * calls startRefreshing, which shows it and calls the RefreshListener. The owner must call
 * finishRefreshing when its work ends; that stores the time under a key built from the id and
 * hides the header again.
 */
package com.torletor.tyg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torletor.tyg.R;
import com.torletor.tyg.prefs.PreferenceHelper;

/**
 * 下拉刷新的控件：包住一个ListView，在列表顶部下拉时露出头部，松开后回调RefreshListener
 */
public class RefreshableView extends LinearLayout implements View.OnTouchListener {

	/**
	 * States of the pull: below the threshold, past it, refreshing, and idle, which is also the
	 * starting state.
	 */
	public static final int STATUS_PULL_TO_REFRESH = 0;
	public static final int STATUS_RELEASE_TO_REFRESH = 1;
	public static final int STATUS_REFRESHING = 2;
	public static final int STATUS_REFRESH_FINISHED = 3;

	private static final String UPDATED_AT = "updated_at";
	private static final long ONE_MINUTE = 60 * 1000;
	private static final long ONE_HOUR = 60 * ONE_MINUTE;
	private static final long ONE_DAY = 24 * ONE_HOUR;

	private RefreshListener listener;
	private PreferenceHelper preferences;
	private View header;
	private ListView listView;
	private ImageView arrow;
	private ProgressBar progressBar;
	private TextView description;
	private TextView updateAt;
	/**
	 * Negative measured header height; used as the top margin it places the whole header above the
	 * layout's top edge.
	 */
	private int hideHeaderHeight;
	private int headerTop;
	/**
	 * Suffix of the preference key; until setOnRefreshListener runs, times are read and written
	 * under UPDATED_AT followed by -1.
	 */
	private int id = -1;
	private int currentStatus = STATUS_REFRESH_FINISHED;
	/**
	 * Starting equal to currentStatus makes an updateHeaderView call that finds the status
	 * unchanged do nothing.
	 */
	private int lastStatus = currentStatus;
	private float yDown;
	private int touchSlop;
	private boolean ableToPull;

	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		preferences = PreferenceHelper.getInstance(context);
		// Inflated without attaching and then added at index 0, so the views declared in XML,
		// added afterwards, start at index 1.
		header = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh, this, false);
		arrow = (ImageView) header.findViewById(R.id.arrow);
		progressBar = (ProgressBar) header.findViewById(R.id.progress_bar);
		description = (TextView) header.findViewById(R.id.description);
		updateAt = (TextView) header.findViewById(R.id.updated_at);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setOrientation(VERTICAL);
		addView(header, 0);
		// Measured with unspecified specs because no layout has run yet; this yields the header's
		// natural height for hideHeaderHeight.
		header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		hideHeaderHeight = -header.getMeasuredHeight();
		setHeaderTop(hideHeaderHeight);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Index 1 because the header already sits at index 0; the first view declared in XML must
		// be a ListView or this cast throws.
		listView = (ListView) getChildAt(1);
		listView.setOnTouchListener(this);
	}

	/**
	 * @param id 区分不同界面的上次更新时间
	 */
	public void setOnRefreshListener(RefreshListener listener, int id) {
		this.listener = listener;
		this.id = id;
		refreshUpdatedAtValue();
	}

	public int getRefreshState() {
		return currentStatus;
	}

	/**
	 * 露出头部并开始刷新
	 */
	public void startRefreshing() {
		// The status is set before updateHeaderView so the refreshing texts appear; the listener
		// then runs synchronously on the caller's thread.
		currentStatus = STATUS_REFRESHING;
		setHeaderTop(0);
		updateHeaderView();
		if (listener != null) {
			listener.onRefresh();
		}
	}

	/**
	 * 刷新结束，记下更新时间并收起头部
	 */
	public void finishRefreshing() {
		currentStatus = STATUS_REFRESH_FINISHED;
		preferences.putLong(UPDATED_AT + id, System.currentTimeMillis());
		setHeaderTop(hideHeaderHeight);
		updateHeaderView();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Rechecked on every event because the list may have scrolled since the gesture began;
		// returning false leaves the event to the ListView.
		setIsAbleToPull();
		if (!ableToPull) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			yDown = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			int distance = (int) (event.getRawY() - yDown);
			// An upward or zero drag while the header is fully hidden belongs to the list.
			if (distance <= 0 && headerTop <= hideHeaderHeight) {
				return false;
			}
			// Drags shorter than touchSlop, upward ones included, also go to the list and leave
			// the header where it is.
			if (distance < touchSlop) {
				return false;
			}
			if (currentStatus != STATUS_REFRESHING) {
				// The header follows half the drag. With a 120 px header, hideHeaderHeight is
				// -120: a 200 px drag gives top -20 and pull-to-refresh, a 240 px drag gives top
				// 0, still pull-to-refresh, and a 300 px drag gives top 30 and release-to-refresh.
				setHeaderTop(distance / 2 + hideHeaderHeight);
				currentStatus = headerTop > 0 ? STATUS_RELEASE_TO_REFRESH : STATUS_PULL_TO_REFRESH;
			}
			break;
		// Any other action, up and cancel included, ends the pull: past the threshold it starts
		// refreshing, otherwise the header is hidden again.
		default:
			if (currentStatus == STATUS_RELEASE_TO_REFRESH) {
				startRefreshing();
			} else if (currentStatus == STATUS_PULL_TO_REFRESH) {
				currentStatus = STATUS_REFRESH_FINISHED;
				setHeaderTop(hideHeaderHeight);
			}
			break;
		}
		// While a pull is in progress the event is consumed and the list's pressed state cleared,
		// so no row stays highlighted under the finger.
		if (currentStatus == STATUS_PULL_TO_REFRESH || currentStatus == STATUS_RELEASE_TO_REFRESH) {
			updateHeaderView();
			listView.setPressed(false);
			return true;
		}
		return false;
	}

	private void setIsAbleToPull() {
		// An empty list counts as being at the top; otherwise the first item must be visible with
		// its top edge at the list's top.
		View firstChild = listView.getChildAt(0);
		ableToPull = firstChild == null
				|| (listView.getFirstVisiblePosition() == 0 && firstChild.getTop() == 0);
	}

	private void setHeaderTop(int top) {
		headerTop = top;
		MarginLayoutParams params = (MarginLayoutParams) header.getLayoutParams();
		params.topMargin = top;
		header.setLayoutParams(params);
	}

	private void updateHeaderView() {
		// Skipping repeated statuses keeps move events from resetting the text and arrow on every
		// step.
		if (lastStatus == currentStatus) {
			return;
		}
		lastStatus = currentStatus;
		if (currentStatus == STATUS_PULL_TO_REFRESH || currentStatus == STATUS_RELEASE_TO_REFRESH) {
			description.setText(currentStatus == STATUS_PULL_TO_REFRESH ? R.string.pull_to_refresh
					: R.string.release_to_refresh);
			arrow.setRotation(currentStatus == STATUS_PULL_TO_REFRESH ? 0 : 180);
			arrow.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else if (currentStatus == STATUS_REFRESHING) {
			description.setText(R.string.refreshing);
			arrow.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		}
		refreshUpdatedAtValue();
	}

	private void refreshUpdatedAtValue() {
		long lastUpdateTime = preferences.getLong(UPDATED_AT + id, -1);
		long timePassed = System.currentTimeMillis() - lastUpdateTime;
		String text;
		// -1 is the default returned for a missing key, meaning no time was ever stored for this
		// id; a negative difference below means the stored time lies ahead of the device clock.
		if (lastUpdateTime == -1) {
			text = getResources().getString(R.string.not_updated_yet);
		} else if (timePassed < 0) {
			text = getResources().getString(R.string.time_error);
		} else if (timePassed < ONE_MINUTE) {
			text = getResources().getString(R.string.updated_just_now);
		} else if (timePassed < ONE_HOUR) {
			// Whole units by integer division: 150000 ms passed gives 2 minutes.
			text = getResources().getString(R.string.updated_at, (timePassed / ONE_MINUTE) + "分钟");
		} else if (timePassed < ONE_DAY) {
			text = getResources().getString(R.string.updated_at, (timePassed / ONE_HOUR) + "小时");
		} else {
			text = getResources().getString(R.string.updated_at, (timePassed / ONE_DAY) + "天");
		}
		updateAt.setText(text);
	}
}
