/*
 * A payment adapter's settings, holding nothing beyond BaseConfig's shared fields.
 */
package org.dorravio.sdk.pays;

import org.dorravio.sdk.configs.BaseConfig;

public class PayConfig extends BaseConfig {
}
