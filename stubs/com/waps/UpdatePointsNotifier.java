/*
 * Stand-in for com.waps.UpdatePointsNotifier of the waps ad and points SDK,
 * which no registry serves: the callbacks through which AppConnect.getPoints answers.
 */
package com.waps;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
