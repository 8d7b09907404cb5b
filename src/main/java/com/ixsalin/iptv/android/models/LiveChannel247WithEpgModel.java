/*
 * Marks an item of type "24_7"; adds nothing to BaseModel.
 */
package com.ixsalin.iptv.android.models;

public class LiveChannel247WithEpgModel extends BaseModel {
}
