/*
 * Receives the raw list of OrderItem reminders built by VendorReminderTask.
 */
package com.prinovex.yilian.net;

import java.util.ArrayList;

public interface ReminderCallback {

    void onRemindersLoaded(ArrayList reminders);

}
