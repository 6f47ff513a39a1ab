package activity;

import pro.guest360.tv.MainActivity;

/**
 * Task that MainActivity posts when the center key goes down. Action 1 runs once the key has been
 * held for 3 s: it opens the settings panel, and the rest of that press is swallowed.
 */
public final class ActivityTask implements Runnable {
    public final MainActivity activity;
    public final int action;

    public ActivityTask(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        if (action == 1) {
            activity.setPendingHideTask(null);
            activity.menuPressed.setValue(Boolean.TRUE);
            activity.setConsumingKeys(true);
        }
    }
}
