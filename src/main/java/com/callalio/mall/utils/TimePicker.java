/*
 * Builds and shows two bottom-anchored picker dialogs: a year-to-minute date picker whose range
 * and checks depend on a bound time and a type flag, and a single-column picker of coupon validity
 * periods. Each method builds its picker into a static field, stretches the dialog container full
 * width at the screen bottom with a slide animation, then shows it. The finish button and select
 * callback read that same static field, so it must hold the open picker, and a second call
 * replaces it. Results go to the listeners declared at the end.
 */
package com.callalio.mall.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.callalio.mall.R;
import com.callalio.mall.ui.shopmana.coupon.bean.ShopCouponValidBean;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.DateUtil;
import com.briretia.base.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePicker {
	private OnPickerTimeClickListener listener;
    /**
     * It is static so the anonymous callbacks can reach the picker built in the same call, and it
     * is assigned by build() before show(), so before any tap.
     */
    private static TimePickerView pvTime;
    private static OptionsPickerView<Object> pvBankOptions;
	private static OptionsPickerView<Object> pvCustomOptions;

	/**
	 * @param time：最低或者最高时间限制，选择结束时间代表开始值，选择开始时间代表最高值
	 * @param currentTime：当前时间,默认时间-----传 ""可以不显示
	 * @param listener
	 */
	public static void initCustomTimePicker(final Context mContext, final String time, String currentTime, final int type, final OnPickerTimeClickListener listener) {
    	//时间选择器 ，自定义布局

		Calendar startDate = Calendar.getInstance();

		Calendar endDate = Calendar.getInstance();
		Calendar selectedDate = Calendar.getInstance();
		// The default upper bound is January 1 of the year fifty years from now, since month index
		// 0 is January in Calendar.
		endDate.set(endDate.get(Calendar.YEAR) + 50, 0, 1);
         if (!StringUtil.isNullOrEmpty(time)) {
			 // With type 1 the bound can only cap the range, and only when compareOneDaTwoStr
			 // against today's date at day precision returns -1; any other result keeps the
			 // fifty-year cap. Any other type makes the bound the earliest selectable date.
			 if (type == 1) {
				 //初始化最大值
				 int compare = DateUtil.compareOneDaTwoStr(time, DateUtil.get_tody_time(), "yyyy-MM-dd");
				 if (compare == -1) {
					 endDate = DateUtil.strToCalendar(time);
				 }
			 } else {
				 //初始化最小值
				 startDate = DateUtil.strToCalendar(time);
			 }
		 }
		
		// An empty currentTime leaves the wheels on the current moment.
		if (!StringUtil.isNullOrEmpty(currentTime)) {
			selectedDate = DateUtil.strToCalendar(currentTime);
		}
		
    	 pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {

    		 @Override
    		 public void onTimeSelect(Date date, View v)
    		 {
				 // Checks work at minute precision, matching the five visible columns.
				 String dateStr = DateUtil.parseDate2Str(date, "yyyy-MM-dd HH:mm");
				 //当前时间 小于选择时间
				 int compare = DateUtil.compareOneDaTwoStr(dateStr, DateUtil.get_tody_time(), "yyyy-MM-dd HH:mm");
				 // Returning before dismiss keeps the dialog open so the user can pick again, and
				 // the same holds for both bound checks below.
				 if (compare == 1) {
					 ToastUtil.show("当前时间已超过所选时间，请重新选择！", mContext);
					 return;
				 }
				 // Without a bound, only the check against the current time applies. With type 1,
				 // comparing the bound to the choice must yield -1; with any other type it must
				 // yield 1, both at minute precision.
				 if (!StringUtil.isNullOrEmpty(time)) {
					 if (type == 1) {
						 //开始时间
						 int compare1 = DateUtil.compareOneDaTwoStr(time, dateStr, "yyyy-MM-dd HH:mm");
						 if (compare1 != -1) {
							 ToastUtil.show("开始时间需小于结束时间，请重新选择！", mContext);
							 return;
						 }
					 } else {
						 //结束时间
						 int compare1 = DateUtil.compareOneDaTwoStr(time, dateStr, "yyyy-MM-dd HH:mm");
						 if (compare1 != 1) {
							 ToastUtil.show("结束时间需大于开始时间，请重新选择！", mContext);
							 return;
						 }
					 }
				 }

				 // The listener gets a second-precision string, although the checks above used
				 // minutes.
				 String str = DateUtil.parseDate2Str(date, "yyyy-MM-dd HH:mm:ss");
    			 if(null != listener)
    			 {
    				 listener.onPickerTimeSelect(str);
    			 }
    			 // The dialog is dismissed only after a selection passes every check, and a null
    			 // listener still closes it.
    			 pvTime.dismiss();
    		 }
    	}).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.item_time_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tv_unit = (TextView) v.findViewById(R.id.tv_unit);
                tv_unit.setText("选择时间");
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the wheel values to onTimeSelect, which decides whether
                        // the dialog closes.
                        pvTime.returnData();
                    }
                });
            }
        }).setContentTextSize(21)
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#B2B2B2"))
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("","","","","","")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .setLabel("年","月","日","时","分","秒")
                .isDialog(true)//是否显示为对话框样式
                .build();
		Dialog mDialog = pvTime.getDialog();
    	if (mDialog != null) {
			ScreenUtil.dp2px(mContext, 12);
			// The container is pinned to the bottom with no side margins, so the picker spans the
			// screen from edge to edge.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM);
			params.leftMargin = 0;
			params.rightMargin = 0;
			pvTime.getDialogContainerLayout().setLayoutParams(params);
			Window dialogWindow = mDialog.getWindow();
			if (dialogWindow != null) {
				dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
				dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
			}
		}
    	pvTime.show();
	}

	/**
	 * 券有效期的选择
	 * @param mContext
	 * @param idxI
	 * @param industryBeans
	 * @param listener
	 */
	public static void initCustomValidPicker(final Context mContext, int idxI, final List<ShopCouponValidBean> industryBeans, final OnPickerIndustryClickListener listener) {
		// Labels follow list order, so the chosen row index maps straight back to the bean in the
		// select callback. An entry with a positive id shows its name followed by 天; an id of zero
		// or less shows the name alone.
		ArrayList<Object> options1Items = new ArrayList<>();
		for (int i = 0; i < industryBeans.size(); i++) {
			if (industryBeans.get(i).getId() > 0) {
				options1Items.add(industryBeans.get(i).getName() + "天");
			} else {
				options1Items.add(industryBeans.get(i).getName());
			}
		}
		int instrdx = 0;

		// This preselects the row whose id equals idxI. The loop does not stop at a match, so with
		// duplicate ids the last one wins, and an idxI of zero or less, or no match, leaves row 0.
		if (idxI > 0) {
			for (int i = 0; i < industryBeans.size(); i++) {
				if (industryBeans.get(i).getId() == idxI) {
					instrdx = i;
				}
			}
		}

		//条件选择器
		pvBankOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				if (null != listener) {
					// Row index options1 indexes the same list the labels came from.
					listener.onPickerIndustrySelect(industryBeans.get(options1));
				}
			}
		}).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
			@Override
			public void customLayout(View v) {
				final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
				TextView tv_title_name = (TextView) v.findViewById(R.id.tv_title_name);
				tv_title_name.setText("选择券有效期");
				tvFinish.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Unlike the time picker, this button always closes the dialog right after
						// returning data.
						pvBankOptions.returnData();
						pvBankOptions.dismiss();
					}
				});

			}
		}).setSelectOptions(instrdx)
				.build();
		// Items are set after build, and setSelectOptions(instrdx) refers to a row of this list.
		pvBankOptions.setPicker(options1Items);

		Dialog mDialog = pvBankOptions.getDialog();

		// This uses the same bottom-anchored, full-width layout and slide animation as the time
		// picker.
		if (mDialog != null) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM);
			params.leftMargin = 0;
			params.rightMargin = 0;
			pvBankOptions.getDialogContainerLayout().setLayoutParams(params);
			Window dialogWindow = mDialog.getWindow();
			if (dialogWindow != null) {
				dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
				dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
			}
		}

		pvBankOptions.show();
	}

	/**
	 * Receives a selection that passed every check, formatted as yyyy-MM-dd HH:mm:ss.
	 */
	public interface OnPickerTimeClickListener {
		void onPickerTimeSelect(String time);
	}

	public interface OnConfirmPickerRefundClickListener {
		void onPickerTimeSelect(String time, int pos);
	}

	public interface OnConfirmPickerTimeClickListener {
		void onPickerTimeSelect(String time, String time1);
	}

	/**
	 * Gets the chosen ShopCouponValidBean itself, typed as Object.
	 */
	public interface OnPickerIndustryClickListener {
		void onPickerIndustrySelect(Object time);
	}

	public interface OnPickerStringClickListener {
		void onPickerStringSelect(int pos, String time);
	}

}
