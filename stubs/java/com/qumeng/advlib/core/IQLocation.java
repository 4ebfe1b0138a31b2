// Stand-in for the Qumeng ad SDK (an ad service, not rebuilt): a location the host may hand over.
package com.qumeng.advlib.core;

public interface IQLocation {
}
