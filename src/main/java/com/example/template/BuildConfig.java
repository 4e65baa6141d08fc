package com.example.template;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.seldevo.nvxph";
  public static final String BUILD_TYPE = "release";
  public static final String APP_NAME = "头像制作神器";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "V1.0.5";
  public static final String COMPANY_NAME = "示例工作室";
  public static final String HTTP_URL = "https://api.studio.example";
  public static final String PRIVACY_URL = "http://cdn.studio.example/html_file/com.seldevo.nvxph/OPPOPrivacyPolicy.html";
  public static final String USER_PROTOCOL_URL = "http://cdn.studio.example/html_file/com.seldevo.nvxph/OPPOUserPolicy.html";
  public static final String USER_SERVICE_URL = "http://en.fmkefu.com/n/5380_5389?c=other";
  public static final String USER_MEMBER_URL = "http://cdn.studio.example/html_file/com.seldevo.nvxph/OPPOUserPolicy.html";
  public static final String APP_UMENG_CHANNEL = "OPPO";
  public static final String APP_BEI_AN = "粤ICP备2023095515号-3A";
  public static final String APP_UMENG_KEY = "";
  public static final String DEBUG_AD_TEST = "false";
}
