/*
 * Hosts the React Native component "label", shows the splash screen on creation, and exposes a
 * static reference to itself alongside public methods that open or close the soft keyboard.
 * Hardware key events are intercepted in dispatchKeyEvent: each character on key-down is appended
 * to inputBuffer as its decimal code, and Enter sends the buffer to KeyEventModule and clears it.
 * Multi-character events are forwarded at once, and Shift state is tracked in mCaps.
 */
package com.evdara;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.facebook.react.ReactActivity;

import net.kangyufei.KeyEventModule;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {
  /**
   * Comma-terminated decimal character codes typed since the last Enter, e.g. "49,50," after
   * pressing 1 then 2.
   */
  private String inputBuffer = "";
  public static MainActivity instance;
  private boolean mCaps = false;

  /**
   * Returns the name of the main component registered from JavaScript. This is
   * used to schedule rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "label";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Passing null instead of savedInstanceState means no saved view state is restored when the
    // activity is recreated.
    super.onCreate(null);
    SplashScreen.show(this);
    instance = this;
  }

  /**
   * Only Shift keys change mCaps: true on key-down and false on any other action, so the flag
   * holds while Shift is held.
   */
  private void checkLetterStatus(KeyEvent event) {
    int keyCode = event.getKeyCode();
    if (keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT || keyCode == KeyEvent.KEYCODE_SHIFT_LEFT) {
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
        mCaps = true;
      } else {
        mCaps = false;
      }

    }
  }

  private char caseNumber(int keyCode) {
    // Digit key codes are consecutive, so KEYCODE_5 gives 48 + 5 = 53, the character '5'; with
    // Shift held, the switch substitutes the symbol on that key of a US layout, e.g. 2 gives '@'.
    char resultOutput = (char) (keyCode + 48 - KeyEvent.KEYCODE_0);// 获取输出键值
    if (!mCaps) {
      return resultOutput;
    } else {
      switch (keyCode) {
        case KeyEvent.KEYCODE_0:
          resultOutput = ')';
          break;
        case KeyEvent.KEYCODE_1:
          resultOutput = '!';
          break;
        case KeyEvent.KEYCODE_2:
          resultOutput = '@';
          break;
        case KeyEvent.KEYCODE_3:
          resultOutput = '#';
          break;
        case KeyEvent.KEYCODE_4:
          resultOutput = '$';
          break;
        case KeyEvent.KEYCODE_5:
          resultOutput = '%';
          break;
        case KeyEvent.KEYCODE_6:
          resultOutput = '^';
          break;
        case KeyEvent.KEYCODE_7:
          resultOutput = '&';
          break;
        case KeyEvent.KEYCODE_8:
          resultOutput = '*';
          break;
        case KeyEvent.KEYCODE_9:
          resultOutput = '(';
          break;
      }
      return resultOutput;
    }
  }

  public void showKeyBoard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(getWindow().getDecorView(), InputMethodManager.SHOW_FORCED);
  }

  public void hideKeyBoard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm.isActive() && getCurrentFocus() != null) {
      if (getCurrentFocus().getWindowToken() != null) {
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
      }
    }
  }

  /**
   * 根据键盘输入，判断按键对应键值
   *
   * @param event 键盘事件
   * @return 键盘对应键值
   */
  private char getInputCode(KeyEvent event) {
    int keyCode = event.getKeyCode();
    char resultOutput = '\0';
    if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
      // 65 is 'A' and 97 is 'a'; KEYCODE_C is two past KEYCODE_A, so without Shift it yields 97 +
      // 2 = 'c'.
      resultOutput = (char) ((mCaps ? 65 : 97) + (keyCode - KeyEvent.KEYCODE_A));// 获取输出键值
    } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
      resultOutput = caseNumber(keyCode);
    } else {
      switch (keyCode) {
        case KeyEvent.KEYCODE_NUMPAD_MULTIPLY:// 乘号
          resultOutput = '*';
          break;
        case KeyEvent.KEYCODE_ENTER:// 输出回车
          resultOutput = '\n';
          break;
        case KeyEvent.KEYCODE_EQUALS:
          resultOutput = mCaps ? '+' : '=';
          break;
        case KeyEvent.KEYCODE_MINUS:
          resultOutput = mCaps ? '_' : '-';
          break;
        case KeyEvent.KEYCODE_PERIOD:
          resultOutput = mCaps ? '>' : '.';
          break;
        case KeyEvent.KEYCODE_BACKSLASH:
          resultOutput = mCaps ? '|' : '\\';
          break;
        case KeyEvent.KEYCODE_SLASH:
          resultOutput = mCaps ? '?' : '/';
          break;
        default:
      }
    }
    return resultOutput;
  }

  private void callWebHandler(String data, KeyEvent event) {
    // Drops one leading U+FEFF byte-order mark, code 65279 in the buffer, before it is handed on.
    data = data.replaceFirst("^65279,", "");
    KeyEventModule.getInstance().onKeyUpEvent(data, event);
  }

  private void callWebHandlerIsZebra(String data, KeyEvent event) {
    // Unlike callWebHandler, this gets raw characters rather than comma-joined codes, so it strips
    // a literal leading U+FEFF and calls the onKeyUpEvent overload that takes the event first.
    data = data.replaceFirst("^\uFEFF", "");
    KeyEventModule.getInstance().onKeyUpEvent(event, data);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    int keyCode = event.getKeyCode();
    int flags = event.getFlags();
    int unicodeChar = event.getUnicodeChar();
    // Events whose flags equal 6, and the Delete, Menu and Back keys, take the default path; every
    // other event is consumed here and never reaches the focused view.
    if (flags != 6 && keyCode != KeyEvent.KEYCODE_DEL && keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_BACK) {
      checkLetterStatus(event);
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
        if (unicodeChar == 0) {
        } else {
          getInputCode(event);
          // Code 10 is the newline from Enter: Shift+A, Shift+B, Enter sends "65,66," and then
          // empties the buffer, and the Enter itself is never appended.
          if (unicodeChar == 10) {
            Log.d("Value", inputBuffer);
            callWebHandler(inputBuffer, event);
            inputBuffer = "";
          } else {
            inputBuffer += String.valueOf(event.getUnicodeChar()) + ",";
          }
        }
      } else if (event.getAction() == KeyEvent.ACTION_MULTIPLE && event.getCharacters() != null) {
        //UniCodeCharに何も入っていないので、getCharacter関数から取得する。
        callWebHandlerIsZebra(event.getCharacters(), event);
      }
      return true;
    }

    return super.dispatchKeyEvent(event);
  }

}
