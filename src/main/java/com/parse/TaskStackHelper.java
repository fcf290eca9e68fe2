package com.parse;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

/**
 * A simple class to do very basic TaskStack manipulation.
 */
class TaskStackHelper {
  /**
   * Back from the started activity walks the parent chain declared in the manifest for
   * activityClazz.
   */
  public static void startActivityWithBackStack(Context context, Class<?> activityClazz, Intent intent) {
    // Build a back stack from the activity's parents, then start the intent on top of it.
    TaskStackBuilder builder = TaskStackBuilder.create(context);
    builder.addParentStack(activityClazz);
    builder.addNextIntent(intent);
    builder.startActivities();
  }
}
