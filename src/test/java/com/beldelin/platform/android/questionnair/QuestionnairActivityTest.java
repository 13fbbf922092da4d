/*
 * Checks that the questionnaire activity opens with the platform's dialog window animation, has
 * its time field set once it is set up, and clears that field when it is destroyed.
 */
package com.beldelin.platform.android.questionnair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuestionnairActivityTest {

    @Test
    public void opensWithDialogAnimationAndClearsItsTimeOnDestroy() {
        ActivityController<QuestionnairActivity> controller = Robolectric.buildActivity(QuestionnairActivity.class).setup();
        QuestionnairActivity activity = controller.get();
        assertNotNull(activity.time);
        assertEquals(android.R.style.Animation_Dialog, activity.getWindow().getAttributes().windowAnimations);
        // destroy takes the activity through onDestroy, after which time must be null.
        controller.destroy();
        assertNull(activity.time);
    }
}
