/*
 * Declares the single hook through which a DownloadService instance receives its injected
 * dependencies.
 */
package com.quanebex.acg.service;

public interface DownloadService_GeneratedInjector {
  void injectDownloadService(DownloadService downloadService);
}
