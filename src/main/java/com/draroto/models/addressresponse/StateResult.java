package com.draroto.models.addressresponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One state row of AddressState's RESULT. No field of it is read anywhere.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StateResult {
}
