package com.vellevex.iname;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
