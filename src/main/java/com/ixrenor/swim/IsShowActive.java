/*
 * Reports whether today's day of month differs from the given day; -1 never matches, since days
 * run 1 to 31.
 */
package com.ixrenor.swim;

import java.util.Calendar;

public class IsShowActive {
	public static int updateDay=-1;
	public static boolean isShowActive(int day)
	{
		Calendar calendar=Calendar.getInstance();
		int mDay=calendar.get(Calendar.DAY_OF_MONTH);
		if(mDay!=day) 
			return true;
		else 
			return false;
	}

}
