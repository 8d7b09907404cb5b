/*
 * Build-time constants for the app: an identifier, an endpoint address, version name and code,
 * build type, flavor, application id, two encoded values, short codes and a set of flags. Because
 * they are static final primitives and strings, Java inlines them into callers as compile-time
 * constants, so changing one means recompiling every class that reads it.
 */
package io.nn.lpop;

public final class AppConfig {

  public static final String UUID_VALUE = "2a4c0d71-97b4-4ec4-8e47-ec798295a4ef";

  public static final boolean IS_ENABLED = false;

  public static final String ENDPOINT_URL = "https://endpoint.iptvplayer.example/appmain/rb/v7.json";

  public static final String VERSION_NAME = "14.0";

  /**
   * Unlike the boolean IS_ENABLED, the lettered flags hold the text "true" or "false", so callers
   * have to compare or parse strings.
   */
  public static final String FLAG_A = "false";

  public static final String FLAVOR = "BigPurpleFlavour";

  public static final String ENCODED_KEY_A = "YJIH4yw8ctpq6VSZeb/HzQJ14zI=";

  public static final String BUILD_TYPE = "release";

  public static final String ENCODED_KEY_B = "lFD130F2+lAEpYZRE+9b1ModWKw=";

  public static final String FLAG_B = "true";

  public static final int VERSION_CODE = 14;

  public static final String FLAG_C = "true";

  public static final String APPLICATION_ID = "com.big.purple.player";

  public static final String TOKEN_C = "XevDxFOGg";

  public static final String AMAZON_LICENCE = "Amazon Licence";

  public static final String FLAG_D = "false";

  public static final String FLAG_E = "true";

  public static final String FLAG_F = "true";

  public static final String FLAG_G = "false";

  public static final String CODE_D = "0WQMFG";

  public static final String FLAG_H = "false";
}
