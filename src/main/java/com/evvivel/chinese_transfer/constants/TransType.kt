package com.evvivel.chinese_transfer.constants

/** Chinese script conversion directions; type keys the converter cache. */
enum class TransType(@JvmField val type: Int) {
    SIMPLE_TO_TRADITIONAL(0),
    TRADITIONAL_TO_SIMPLE(1),
    SIMPLE_TO_HONGKONG(2),
    HONGKONG_TO_SIMPLE(3),
    SIMPLE_TO_TAIWAN(4),
    TAIWAN_TO_SIMPLE(5)
}
