/*
 * Declares a public static instance field and a public static Activity stack, with no methods.
 */
package app.ui.adapter2;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

    public static ActivityStack instance;

    public static Stack<Activity> activities;
}
