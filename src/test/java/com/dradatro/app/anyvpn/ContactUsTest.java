/*
 * Opens the contact screen from menu item 2 and checks that the feedback button starts an email.
 * The email is a SENDTO intent to the mailto address, with subject Feedback and the device model
 * in the body.
 */
package com.dradatro.app.anyvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import com.app.fast.vpn.R;
import com.dradatro.app.anyvpn.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ContactUsTest extends AppTest
{
	@Test
	public void feedbackTapStartsAnEmail()
	{
		MainActivity main = openMain();
		shadowOf(main).clickMenuItem(2);
		idle();
		main.findViewById(R.id.tv_feedback_btn).performClick();
		idle();
		Intent email = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:support@feedback.example", email.getDataString());
		assertEquals("Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
		// Only the model is checked; the rest of the body is free to change.
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains(Build.MODEL));
	}
}
