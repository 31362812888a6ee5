/*
 * Game engines SdkConfig.engine may name; Unity is the only one.
 */
package org.dorravio.sdk.bases;

public enum EngineType {
    Unity
}
