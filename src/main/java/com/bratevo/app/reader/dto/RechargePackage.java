/*
 * Describes one recharge package with five boxed numbers: id, coin, giveCoin, money and a type
 * code.
 */
package com.bratevo.app.reader.dto;

public class RechargePackage {

    private Integer id;
    private Integer coin;
    private Integer giveCoin;
    /**
     * Plain Integer with no unit fixed here; this class does no arithmetic, so any sum of coin and
     * giveCoin and any money formatting happen in callers.
     */
    private Integer money;
    private Integer type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public Integer getGiveCoin() {
        return giveCoin;
    }

    public void setGiveCoin(Integer giveCoin) {
        this.giveCoin = giveCoin;
    }

    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
