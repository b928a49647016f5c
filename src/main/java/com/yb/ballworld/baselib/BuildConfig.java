package com.yb.ballworld.baselib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.yb.ballworld.baselib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "LQ04";
  public static final Boolean COMMUNITY_SWITCH = true;
  public static final Integer ENV_DEVELOP = 1;
  public static final Boolean ENV_LOG = true;
  public static final Boolean ENV_SWITCH = true;
  public static final Integer IM_TYPE = 2;
  public static final Boolean INFORMATION_SWITCH = true;
  public static final Boolean INTELLIGENCE_SWITCH = false;
  public static final Boolean LIVE_SWITCH = true;
  public static final Boolean MATCH_SWITCH = true;
  public static final Integer PUSH_TYPE = 2;
  public static final Boolean SCORE_SWITCH = true;
  public static final Boolean ShowEuropeanCup = false;
  public static final Boolean TINKER_DEVICE = true;
  public static final Boolean USER_SWITCH = true;
}
