/*
 * Memberless class whose only content is the BindingBuildInfo annotation.
 */
package com.sylelix.mp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingConfig {
}
