/*
 * nextTime is taken as epoch milliseconds; a value of 0 or below gives a null date.
 */
package u5;

import java.util.Date;

/** Auto-renewal state from the backend (user/subscription). */
public class SubscriptionInfo {
    private long nextTime;

    public Date nextDate() { return nextTime > 0 ? new Date(nextTime) : null; }
}
