/*
 * Checks under Robolectric how scanner input reaches JS: key presses dispatched to MainActivity,
 * multiple-character key events and scanner broadcasts, plus CloseInputModule's callback thread
 * and the activity's soft keyboard. Results are read from the events logged under "ReactNativeJS".
 */
package com.evdara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = TestApp.start();
    }

    /**
     * Sends a down and an up event with the same time and meta state, and returns only whether the
     * down event was consumed.
     */
    private boolean press(int keyCode, int metaState) {
        long now = SystemClock.uptimeMillis();
        boolean down = activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0, metaState));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0, metaState));
        return down;
    }

    @Test
    public void keyboardWedgeScanReachesJsOnEnter() {
        assertTrue(press(KeyEvent.KEYCODE_A, 0));
        press(KeyEvent.KEYCODE_SHIFT_LEFT, KeyEvent.META_SHIFT_ON);
        press(KeyEvent.KEYCODE_B, KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON);
        press(KeyEvent.KEYCODE_5, 0);
        // Delete is not consumed and adds nothing to the buffered code.
        assertFalse(press(KeyEvent.KEYCODE_DEL, 0));
        // Enter emits the buffer and starts a new one, so c arrives alone in the second event.
        press(KeyEvent.KEYCODE_ENTER, 0);
        press(KeyEvent.KEYCODE_C, 0);
        press(KeyEvent.KEYCODE_ENTER, 0);
        // Each character goes out as its Unicode value plus a comma: a is 97, shifted B is 66 and
        // 5 is 53, while Shift alone adds none.
        assertEquals(Arrays.asList("emit [onKeyUp, {keyCode=97,66,53,}]", "emit [onKeyUp, {keyCode=99,}]"), TestApp.log("ReactNativeJS"));
    }

    @Test
    public void zebraMultipleCharactersReachJsAndRepeatedKeysAreDropped() {
        // A repeated key event is consumed but emits nothing.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2)));
        // This constructor makes an ACTION_MULTIPLE event carrying the string; its leading U+FEFF
        // is dropped from the emitted characters.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "\uFEFFAB-1", KeyCharacterMap.VIRTUAL_KEYBOARD, 0)));
        assertEquals(Collections.singletonList("emit [onKeyMultiple, {characters=AB-1}]"), TestApp.log("ReactNativeJS"));
    }

    @Test
    public void closeInputCallsBackFromAWorkerThread() throws InterruptedException {
        CountDownLatch called = new CountDownLatch(1);
        Thread[] caller = new Thread[1];
        TestApp.reactContext(activity).getNativeModule(CloseInputModule.class).close(args -> {
            caller[0] = Thread.currentThread();
            called.countDown();
        });
        // The callback comes from another thread, so the test waits up to ten seconds for it.
        assertTrue(called.await(10, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), caller[0]);
    }

    @Test
    public void softKeyboardShowsAndHides() {
        activity.showKeyBoard();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // Robolectric's input method is never active, so hideKeyBoard stops at its first check.
        activity.hideKeyBoard();
    }

    @Test
    public void scannerBroadcastsReachJs() {
        activity.sendBroadcast(new Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED").putExtra("data", "\uFEFF\uFEFF123"));
        activity.sendBroadcast(new Intent("com.evdara.SCAN").putExtra("com.motorolasolutions.emdk.datawedge.data_string", "\uFEFF456"));
        // Runs both receivers so that their events are logged in sending order.
        shadowOf(Looper.getMainLooper()).idle();
        // Only one leading U+FEFF is stripped, so the first scan keeps its second one. Both
        // broadcasts emit KeyEvent with the data under keyCode.
        assertEquals(Arrays.asList("emit [KeyEvent, {keyCode=\uFEFF123}]", "emit [KeyEvent, {keyCode=456}]"), TestApp.log("ReactNativeJS"));
    }
}
