/*
 * A chat target, made of the contact id and its session type, such as p2p.
 */
package cn.mivetia.yyny.plat.model;

public record NimSessionBean(String contactId, String stype) {
}
