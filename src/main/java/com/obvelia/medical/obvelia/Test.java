package com.obvelia.medical.obvelia;

/**
 * Card item type of Main2Activity's Shuffle deck. The deck never gets any items, so the type
 * holds nothing.
 */
public class Test {
}
