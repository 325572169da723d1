package com.welrozo.Bean;

import java.io.Serializable;

import lombok.Data;

import org.litepal.crud.LitePalSupport;

/**
 * A shopping-cart row kept on the device (LitePal); handed to the order screen as Serializable.
 */
@Data
public class ShopCartLocalBean extends LitePalSupport implements Serializable {
    private int id;
    private String goodsID;
    private String goodsName;
    private String goodsPhoto;
    private String goodsPrice;
    private String goodsIntegral;
    private String goodsNumber;
    private String goodsTexture;
    private boolean checked;
}
