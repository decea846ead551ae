/* Stand-in for the DataEye SDK's task types: only the one this project uses. */
package com.dataeye;

public enum DCTaskType {
	DC_MainLine
}
