/*
 * Counts down an order's payment window. Each tick writes the remaining time into the holder's
 * status text, and at the end the holder's view model visible flag is set.
 */
package flight.ui.holder;

import android.os.CountDownTimer;

import app.util.TimeUtils;

class OrderCountDownTimer extends CountDownTimer
{
	final StatusViewHolder holder;
	final String status;
	
	OrderCountDownTimer(StatusViewHolder holder, long duration, long interval, String status)
	{
		super(duration, interval);
		this.holder = holder;
		this.status = status;
	}

	@Override
	public void onFinish() 
	{
		if(holder.countDownTimer != null)
		{
			if(holder.viewModel != null)
			{
				// 通知倒计时结束
				holder.viewModel.setVisibleFlag(true);
			}
		}
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		String time = TimeUtils.formatMinutesSeconds(millisUntilFinished);
		// Status "7" gets the payment prefix. Any other status gets the rebooking-payment prefix.
		if (status.equals("7")) {   // 待支付
			holder.statusContentView.setText(String.format("待支付 %s", time));
		} else {
			holder.statusContentView.setText(String.format("改签待支付 %s", time));
		}
	}

}
