package com.welrozo.Bean;

import lombok.Data;

/**
 * A row of the bill summary list (MyBillActivity). Nothing reads a member of it yet.
 */
@Data
public class BillsBean {
}
