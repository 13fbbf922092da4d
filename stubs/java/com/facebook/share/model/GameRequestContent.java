// Stand-in for the Facebook SDK's game request content.
package com.facebook.share.model;

public final class GameRequestContent {
	private final String message;
	private final String title;
	private final String to;
	private final String objectId;
	private final ActionType actionType;

	private GameRequestContent(Builder b) {
		message = b.message;
		title = b.title;
		to = b.to;
		objectId = b.objectId;
		actionType = b.actionType;
	}

	public String getMessage() {
		return message;
	}

	public String getTitle() {
		return title;
	}

	/** Recipients' ids, comma separated, or null. */
	public String getTo() {
		return to;
	}

	public String getObjectId() {
		return objectId;
	}

	public ActionType getActionType() {
		return actionType;
	}

	/**
	 * Only SEND exists here, while the SDK's enum also has other action types, such as ASKFOR and
	 * TURN.
	 */
	public enum ActionType {
		SEND
	}

	public static class Builder {
		private String message;
		private String title;
		private String to;
		private String objectId;
		private ActionType actionType;

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setTo(String to) {
			this.to = to;
			return this;
		}

		public Builder setObjectId(String objectId) {
			this.objectId = objectId;
			return this;
		}

		public Builder setActionType(ActionType actionType) {
			this.actionType = actionType;
			return this;
		}

		public GameRequestContent build() {
			return new GameRequestContent(this);
		}
	}
}
