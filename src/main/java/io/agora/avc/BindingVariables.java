package io.agora.avc;

/**
 * Ids of the data-binding variables (the role BR plays in generated code); _all is 0 and the
 * rest follow in alphabetical order.
 */
public class BindingVariables {
  /**
   * These ids double as indexes into BR_NAMES in the app's mapper, so their order must match it.
   */
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int flag = 2;

  public static final int number = 3;

  public static final int videoStats = 4;

  public static final int view = 5;
}
