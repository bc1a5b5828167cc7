/*
 * Holds one booking as a flat set of text values (places, addresses, route figures, money amounts,
 * sender and receiver details, goods, position, invoice and status) and turns it into JSON.
 * Callers fill it through the setters, read it through the getters, and json() serializes the
 * whole object with Gson in one call. The same field names are the keys Gson matches when it
 * builds Book objects from server responses. Renaming a field therefore changes both the JSON this
 * class writes and which response key fills it.
 */
package id.caldetor.android.models.book;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Serializable with only String fields, so a Book can be passed whole wherever Java serialization
 * is used.
 */
public final class Book implements Serializable {
	/**
	 * Every field starts as "" rather than null. Gson builds a Book through the implicit
	 * no-argument constructor, so these initializers run first, and any key missing from a
	 * response leaves its field at "".
	 */
	private String name_pickup = "";

	private String name_dest = "";

	private String add_pickup = "";

	private String add_dest = "";

	private String duration = "";

	private String distance = "";

	/**
	 * Kept as text like the rest. Nothing in this class parses or converts values, so distance,
	 * price, latitude and the other figures reach the server exactly as they were set.
	 */
	private String distancemeter = "";

	private String subtotal = "";

	private String admin = "";

	private String price = "";

	private String totaldriver = "";

	private String id_store = "";

	private String discount = "";

	private String service_fee = "";

	private String type = "";

	private String balance = "";

	private String sender = "";

	private String phonesender = "";

	private String receiver = "";

	private String phonereceiver = "";

	private String name_goods = "";

	private String name_weigth = "";

	private String fee = "";

	private String latitude = "";

	private String longitude = "";

	private String no_invoice = "";

	private String status = "";

	private String detailstat = "";

	private String payment = "";

	public final String getAdd_dest() {
		return this.add_dest;
	}

	public final String getAdd_pickup() {
		return this.add_pickup;
	}

	public final String getAdmin() {
		return this.admin;
	}

	public final String getBalance() {
		return this.balance;
	}

	public final String getDetailstat() {
		return this.detailstat;
	}

	public final String getDiscount() {
		return this.discount;
	}

	public final String getDistance() {
		return this.distance;
	}

	public final String getDistancemeter() {
		return this.distancemeter;
	}

	public final String getDuration() {
		return this.duration;
	}

	public final String getFee() {
		return this.fee;
	}

	public final String getId_store() {
		return this.id_store;
	}

	public final String getLatitude() {
		return this.latitude;
	}

	public final String getLongitude() {
		return this.longitude;
	}

	public final String getName_dest() {
		return this.name_dest;
	}

	public final String getName_goods() {
		return this.name_goods;
	}

	public final String getName_pickup() {
		return this.name_pickup;
	}

	public final String getName_weigth() {
		return this.name_weigth;
	}

	public final String getNo_invoice() {
		return this.no_invoice;
	}

	public final String getPayment() {
		return this.payment;
	}

	public final String getPhonereceiver() {
		return this.phonereceiver;
	}

	public final String getPhonesender() {
		return this.phonesender;
	}

	public final String getPrice() {
		return this.price;
	}

	public final String getReceiver() {
		return this.receiver;
	}

	public final String getSender() {
		return this.sender;
	}

	public final String getService_fee() {
		return this.service_fee;
	}

	public final String getStatus() {
		return this.status;
	}

	public final String getSubtotal() {
		return this.subtotal;
	}

	public final String getTotaldriver() {
		return this.totaldriver;
	}

	public final String getType() {
		return this.type;
	}

	/**
	 * A new Gson is created on every call and reads all fields by reflection, with each field name
	 * as the key. Numeric-looking values stay JSON strings: after setPrice("15000") the output has
	 * "price":"15000", not 15000. A field set to null is left out of the output, because Gson
	 * skips nulls by default.
	 */
	public final String json() {
		String str = new Gson().toJson(this);
		return str;
	}

	/**
	 * No setter checks its input. A null passed here replaces the "" default, and the matching
	 * getter then returns null.
	 */
	public final void setAdd_dest(String str) {
		this.add_dest = str;
	}

	public final void setAdd_pickup(String str) {
		this.add_pickup = str;
	}

	public final void setAdmin(String str) {
		this.admin = str;
	}

	public final void setBalance(String str) {
		this.balance = str;
	}

	public final void setDetailstat(String str) {
		this.detailstat = str;
	}

	public final void setDiscount(String str) {
		this.discount = str;
	}

	public final void setDistance(String str) {
		this.distance = str;
	}

	public final void setDistancemeter(String str) {
		this.distancemeter = str;
	}

	public final void setDuration(String str) {
		this.duration = str;
	}

	public final void setFee(String str) {
		this.fee = str;
	}

	public final void setId_store(String str) {
		this.id_store = str;
	}

	public final void setLatitude(String str) {
		this.latitude = str;
	}

	public final void setLongitude(String str) {
		this.longitude = str;
	}

	public final void setName_dest(String str) {
		this.name_dest = str;
	}

	public final void setName_goods(String str) {
		this.name_goods = str;
	}

	public final void setName_pickup(String str) {
		this.name_pickup = str;
	}

	public final void setName_weigth(String str) {
		this.name_weigth = str;
	}

	public final void setNo_invoice(String str) {
		this.no_invoice = str;
	}

	public final void setPayment(String str) {
		this.payment = str;
	}

	public final void setPhonereceiver(String str) {
		this.phonereceiver = str;
	}

	public final void setPhonesender(String str) {
		this.phonesender = str;
	}

	public final void setPrice(String str) {
		this.price = str;
	}

	public final void setReceiver(String str) {
		this.receiver = str;
	}

	public final void setSender(String str) {
		this.sender = str;
	}

	public final void setService_fee(String str) {
		this.service_fee = str;
	}

	public final void setStatus(String str) {
		this.status = str;
	}

	public final void setSubtotal(String str) {
		this.subtotal = str;
	}

	public final void setTotaldriver(String str) {
		this.totaldriver = str;
	}

	public final void setType(String str) {
		this.type = str;
	}
}
