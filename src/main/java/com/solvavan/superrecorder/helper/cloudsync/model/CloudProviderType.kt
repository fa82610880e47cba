package com.solvavan.superrecorder.helper.cloudsync.model

import cloudprovider.CloudProviderTypeCompanion

/**
 * The cloud storages recordings can sync to. A provider is stored and passed around by its
 * constant name ("GOOGLE_DRIVE", "DROPBOX", "ONEDRIVE").
 */
enum class CloudProviderType {
    GOOGLE_DRIVE,
    DROPBOX,
    ONEDRIVE;

    companion object : CloudProviderTypeCompanion() {
        /** The constant with exactly this name, or null for null or an unknown name. */
        @JvmStatic fun from(name: String?): CloudProviderType? = entries.find { it.name == name }

        fun fromId(id: String?): CloudProviderType? = from(id)

        // The Java supertype already has a static fromName(String); this one gets another JVM name.
        @JvmName("fromNameOrNull")
        fun fromName(name: String?): CloudProviderType? = from(name)
    }
}
