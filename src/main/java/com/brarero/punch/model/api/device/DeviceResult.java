/*
 * Declares a device result type that adds nothing to PunchResult.
 */
package com.brarero.punch.model.api.device;

import com.brarero.punch.model.api.PunchResult;

public class DeviceResult extends PunchResult {
}
