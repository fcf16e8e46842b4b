package com.eltazo.herren_dell1.eltazo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.eltazo.herren_dell1.eltazo";
  public static final String BUILD_TYPE = "release";
  public static final String CHAT_HOST = "@CHAT_HOST@";
  public static final String CHAT_ADDRESS = "@CHAT_ADDRESS@";
  public static final String BASE_ADDRESS = "@BASE_ADDRESS@";
  public static final String INS_ADDRESS = "@INS_ADDRESS@";
  public static final String JUSO_ADDRESS = "@JUSO_ADDRESS@";
  public static final String STORE_PAGE_ADDRESS = "@STORE_PAGE_ADDRESS@";
  public static final String HELP_ADDRESS = "@HELP_ADDRESS@";
  public static final String API_VER = "1";
  public static final int VERSION_CODE = 143;
  public static final String VERSION_NAME = "6.4.3";
}
