package com.sylelix.mp;

import androidx.databinding.e_2;

/**
 * The class has no members, so this annotation is all it carries.
 */
@e_2
public class DataBindingConfig {
}
