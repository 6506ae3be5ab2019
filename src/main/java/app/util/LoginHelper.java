package app.util;

/**
 * Another name for LoginState, under which the screens reach it.
 */
public class LoginHelper extends LoginState {
}
