/*
 * Ticks a send-code countdown once per second on the activity's handler. It updates the countdown
 * label on each tick and re-enables the send button when the count reaches zero.
 */
package com.torletor.app.activity;

class CountdownTask implements Runnable {

    /**
     * Instantiates a new countdown task.
     *
     * @param activity the activity
     */
    CountdownTask(IdentifyActivity activity) {
        this.activity = activity;
    }

    /**
     * 发送验证码后每秒倒计时一次，
     * 倒计时结束后，发送按钮重新可用
     */
    @Override
    public void run() {
        activity.countdown--;
        activity.countdownText.setText("" + activity.countdown);
        // The task reposts itself only while the count is positive. For example, starting from 60
        // the first run shows 59, and the sixtieth run shows 0 and stops the chain.
        if (activity.countdown > 0) {
            activity.handler.postDelayed(this, 1000);
        } else {
            activity.sendCodeButton.setEnabled(true);
            activity.handler.removeCallbacks(this);
        }
    }

    /**
     * The activity.
     */
    final IdentifyActivity activity;
}
