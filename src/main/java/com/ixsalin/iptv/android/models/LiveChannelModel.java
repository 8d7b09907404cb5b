/*
 * Marks an item of type "live"; adds nothing to BaseModel.
 */
package com.ixsalin.iptv.android.models;

public class LiveChannelModel extends BaseModel {
}
