/*
 * Stand-in for com.adria.bleunlock.LockManagerActivity (a library no registry serves): the screen
 * that ResolutionHandler asks to resolve the location settings from. Only its being an
 * Activity is used.
 */
package com.adria.bleunlock;

import android.app.Activity;

public class LockManagerActivity extends Activity {
}
