/*
 * Interface declaring one method that receives the GongApplication instance to inject.
 */
package com.eltazo.herren_dell1.eltazo.application;

public interface GongApplication_GeneratedInjector {
  void injectGongApplication(GongApplication gongApplication);
}
