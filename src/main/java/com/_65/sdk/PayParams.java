/*
 * Holds one purchase request as plain mutable fields that the game fills with setters and a
 * channel's pay reads. Nothing is validated, so any string left unset stays null and an unset
 * price stays 0.
 */
package com._65.sdk;

/**
 * What the game pays for. The price is in fen.
 */
public class PayParams {
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Whole fen in an int, so the 600 the example game sets is 6.00 yuan.
     */
    private int price;
    /**
     * The game's own order id, kept separate from productId.
     */
    private String orderID;
    /**
     * Free text the game attaches to the order. Nothing in this class reads it.
     */
    private String extension;
    /**
     * Kept as text, unlike UserExtraData, which holds its server id as an int.
     */
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
