/*
 * Describes a promotion payload that Gson reads from the version and data keys. Data holds an
 * enable flag, a type, a shop code, a promotion URL and an image.
 */
package com.melmero.shopping.model;

import com.google.gson.annotations.SerializedName;

public class PromotionModel {

	@SerializedName("version")
	public String version;

	@SerializedName("data")
	public PromotionData data;

	public PromotionData getData() {
		return data;
	}

	public String getVersion() {
		return version;
	}

	public void setData(PromotionData data) {
		this.data = data;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		return "PromotionModel{" +
				"version='" + version + '\'' +
				", data=" + data +
				'}';
	}

	/**
	 * PromotionData is a non-static inner class, so each instance is tied to an enclosing
	 * PromotionModel, and building one by hand needs an outer instance, as in outer.new
	 * PromotionData().
	 */
	public class PromotionData {

		/**
		 * As a primitive boolean, this flag stays false when the key is absent from the payload.
		 */
		@SerializedName("enable_promotion")
		public boolean enable_promotion;

		@SerializedName("type")
		public String type;

		@SerializedName("shopcode")
		public String shopcode;

		/**
		 * These keys are camelCase while the other keys are lowercase or use underscores, so each
		 * SerializedName value must match the payload exactly.
		 */
		@SerializedName("promotionUrl")
		public String promotionUrl;

		@SerializedName("promotionImg")
		public String promotionImg;

		public String getPromotionImg() {
			return promotionImg;
		}

		public String getPromotionUrl() {
			return promotionUrl;
		}

		public String getShopcode() {
			return shopcode;
		}

		public String getType() {
			return type;
		}

		public boolean isEnable_promotion() {
			return enable_promotion;
		}

		public void setEnable_promotion(boolean enable_promotion) {
			this.enable_promotion = enable_promotion;
		}

		public void setPromotionImg(String promotionImg) {
			this.promotionImg = promotionImg;
		}

		public void setPromotionUrl(String promotionUrl) {
			this.promotionUrl = promotionUrl;
		}

		public void setShopcode(String shopcode) {
			this.shopcode = shopcode;
		}

		public void setType(String type) {
			this.type = type;
		}

		@Override
		public String toString() {
			return "PromotionData{" +
					"enable_promotion=" + enable_promotion +
					", type='" + type + '\'' +
					", shopcode='" + shopcode + '\'' +
					", promotionUrl='" + promotionUrl + '\'' +
					", promotionImg='" + promotionImg + '\'' +
					'}';
		}
	}
}
